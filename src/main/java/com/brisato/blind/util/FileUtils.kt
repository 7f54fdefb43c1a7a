/*
 * File helpers: byte-for-byte copy and move between files, an MD5 digest of a file's contents as
 * uppercase hex, and saving an HTTP response body into the app's database directory. The copy and
 * move helpers catch every exception and only print its stack trace, so callers get no signal of
 * failure. The MD5 and response helpers report failure as null or false instead. Each stream loop
 * reads fixed-size chunks until read returns -1.
 */
package com.brisato.blind.util

import com.brisato.blind.ViaoptaNavApp
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest

fun File.copy(targetFile : File)
{
    try {
        val inputStream = FileInputStream(this)
        inputStream.use { input ->
            val outputStream = FileOutputStream(targetFile)
            outputStream.use { output ->
                val buffer = ByteArray(1024)
                var read = 0
                // read starts at 0, so the first pass writes nothing. After that, each chunk is
                // written once it has been read, and the loop stops at end of stream (-1).
                while (read != -1) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
        }
    }
    catch (e: Exception) {
        e.printStackTrace()

    }
}

fun File.md5(): String?
{
    var inputStream: InputStream? = null
    try
    {
        inputStream = FileInputStream(this)
        val buffer = ByteArray(1024)

        val digester = MessageDigest.getInstance("MD5")
        var read = 0
        while (read != -1) {
            // Skips the first pass, before any data has been read.
            if (read > 0)
            {
                digester.update(buffer, 0, read)
            }

            read = inputStream.read(buffer)
        }

        val hash = digester.digest()
        return convertHashToString(hash)
    }
    catch (e: Exception)
    {
        return null
    }
    finally
    {
        // closing errors are ignored
        try {
            inputStream?.close()
        } catch (e: Exception) {
        }
    }
}

fun File.move(targetFile : File)
{
    try {
        // Any existing target is removed first. The source is deleted only after the copy loop
        // finishes without throwing.
        targetFile.delete()

        val inputStream = FileInputStream(this)
        inputStream.use { input ->
            val outputStream = FileOutputStream(targetFile)
            outputStream.use { output ->
                val buffer = ByteArray(1024)
                var read = 0
                while (read != -1) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }

                this.delete()
            }
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ResponseBody.writeResponseBodyToDisk(fileName : String): Boolean {
    return try {
        // The file goes into the app's database directory under fileName, and FileOutputStream
        // overwrites any file already there.
        val filePath = ViaoptaNavApp.app.getDatabasePath(fileName)

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            val buffer = ByteArray(4096)

            contentLength()

            inputStream = byteStream()
            outputStream = FileOutputStream(filePath)

            while (true) {
                val read = inputStream.read(buffer)

                if (read == -1) {
                    break
                }

                outputStream.write(buffer, 0, read)
            }

            outputStream.flush()

            // Reached only after every byte has been written and flushed. An IOException while
            // reading or writing gives false.
            true
        } catch (e: IOException) {
            false
        } finally {
            if (inputStream != null) {
                inputStream.close()
            }

            if (outputStream != null) {
                outputStream.close()
            }
        }
    } catch (e: IOException) {
        false
    }
}

fun InputStream.copy(targetFile : File)
{
    try {
        use { input ->
            val outputStream = FileOutputStream(targetFile)
            outputStream.use { output ->
                val buffer = ByteArray(1024)
                var read = 0
                while (read != -1) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
}

fun convertHashToString(md5Bytes: ByteArray): String {
    var returnVal = ""
    for (i in md5Bytes.indices) {
        // Adding 0x100 forces three hex digits, so substring(1) keeps two digits with any leading
        // zero: byte 10 gives "10a", then "0a"; byte -1 gives 0xff + 0x100 = "1ff", then "ff",
        // uppercased later to "FF".
        returnVal += Integer.toString((md5Bytes[i].toInt() and 0xff) + 0x100, 16).substring(1)
    }
    return returnVal.uppercase()
}
