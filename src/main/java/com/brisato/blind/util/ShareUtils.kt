/*
 * Shares a place link through the system share chooser. The location token is cut out of the
 * link's href, wrapped in a redirect URL, shortened through the DAO and sent as plain text with a
 * localized subject. A progress indicator is shown before the shortening request and hidden in
 * both callbacks; on error, the description appears in a message dialog.
 */
package com.brisato.blind.util

import android.content.Intent
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.database.DatabaseHelper
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createMessageDialog

class ShareUtils
{
    companion object
    {
        fun share(activity: ControlActivity, link: PlaceLink, isUserLocation: Boolean = false)
        {
            val parts = link.href.split("/")
            var location = ""

            // Keeps the last path segment without its query string. For example, an href ending in
            // ".../abc;context=xyz?x=1" gives "abc;context=xyz", which the replace below turns
            // into "abc/xyz".
            if (parts.isNotEmpty() && parts.last().split("?").isNotEmpty())
            {
                location = parts.last().split("?").first()
            }

            // If the href ends in "/" or its last segment starts with "?", location stays empty,
            // and nothing is shown or shared.
            if (location.isNotEmpty())
            {
                location = location.replace(";context=", "/")

                activity.showProgress()

                val url = "http://share-redirect.example/download/app/redirect/appredirect.php/destination?href=$location"

                // User-location shares take priority. Otherwise the subject depends on whether
                // link.id is stored as a favorite place.
                val subject = (if (isUserLocation) "share_user_location_email_subject" else if (DatabaseHelper.getInstance().getFavoritePlace(link.id) == null) "share_destination_email_subject" else "share_favourite_destination_email_subject").localize()

                DAO.instance().urlShortener(url, object: IDAOCallback<String>
                {
                    override fun onObjectReady(shortUrl: String)
                    {
                        activity.hideProgress()

                        val sharingIntent = Intent()
                        sharingIntent.action = Intent.ACTION_SEND

                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, subject + ": $shortUrl")
                        sharingIntent.type = "text/plain"
                        activity.startActivity(Intent.createChooser(sharingIntent, ""))
                    }

                    override fun onObjectError(error: Error)
                    {
                        activity.hideProgress()

                        val dialog = createMessageDialog(activity, error.description)
                        dialog.show()
                    }
                })
            }
        }
    }
}
