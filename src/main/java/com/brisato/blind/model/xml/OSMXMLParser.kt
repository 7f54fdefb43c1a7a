/*
 * Parses an OpenStreetMap XML string into an OSMResponse holding its nodes and ways, reacting only
 * to start tags. A node or way element opens an object in currentObj, and later nd and tag
 * elements are attached to it. That object is moved into the response when the next element that
 * is neither nd nor tag starts, or when the document ends, so closing tags are never consulted.
 * Each process() call creates a new response and reads from the parser created in init.
 */
package com.brisato.blind.model.xml

import com.brisato.blind.model.data.osm.OSMNode
import com.brisato.blind.model.data.osm.OSMNodeRef
import com.brisato.blind.model.data.osm.OSMObject
import com.brisato.blind.model.data.osm.OSMResponse
import com.brisato.blind.model.data.osm.OSMTag
import com.brisato.blind.model.data.osm.OSMWay

import java.io.StringReader
import java.text.SimpleDateFormat

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class OSMXMLParser(source: String) {

  private val USE_GZIP = true
  private val LOG_TAG = OSMXMLParser::class.java.name

  private var response: OSMResponse? = null
  private var currentObj: OSMObject? = null

  private var factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
  private var xpp: XmlPullParser
  private var currentTag: String? = null
  private val WAY = "way"
  private val NODE = "node"
  private val ND = "nd"
  private val TAG = "tag"
  private val ID = "id"
  private val TIMESTAMP = "timestamp"
  private val NAME = "name"
  private val LAT = "lat"
  private val LON = "lon"
  private val REF = "ref"
  private val K = "k"
  private val V = "v"
  private val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssX"


  /**
   * The parser is built once per instance and reads the whole source string given to the
   * constructor.
   */
  init {
    factory.isNamespaceAware = false
    xpp = factory.newPullParser()
    xpp.setInput(StringReader(source))
  }

  // Moves the object being built into the response
  private fun endReached() {
    if (currentObj != null) {
      if (currentObj is OSMWay) {
        response!!.ways.add(currentObj as OSMWay)
        currentObj = null
      }
      // After the way branch sets currentObj to null this test fails, so at most one list receives
      // the object.
      if (currentObj is OSMNode) {
        response!!.nodes.add(currentObj as OSMNode)
        currentObj = null
      }
    }
  }

  private fun processDocument(parser: XmlPullParser): OSMResponse {
    var eventType = parser.eventType
    // A new response is created on each call, and every add goes into it.
    response = OSMResponse()

    do {
      when (eventType) {
        // This branch runs only when the first event is already END_DOCUMENT, for an empty input,
        // because the loop exits as soon as next() returns END_DOCUMENT.
        XmlPullParser.END_DOCUMENT -> { // End of document
          endReached()
        }
        XmlPullParser.START_TAG -> { // Starting block
          processStartElement(parser)
        }
      }
      eventType = parser.next()
    } while (eventType != XmlPullParser.END_DOCUMENT)
    // This flushes the last node or way in the normal case, since no later start tag arrives to
    // flush it.
    endReached()

    return response as OSMResponse
  }

  private var currentNodeRef: OSMNodeRef? = null
  private var currentWayNodeTag: OSMTag? = null
  private fun processStartElement(parser: XmlPullParser) {
    currentTag = parser.name
    // Any other element closes the open object. For example, a node that starts after a way's last
    // tag pushes that way into ways.
    if (currentTag != ND && currentTag != TAG) {
      if (currentObj != null) {
        if (currentObj is OSMWay) {
          response!!.ways.add(currentObj as OSMWay)
          currentObj = null
        }
        if (currentObj is OSMNode) {
          response!!.nodes.add(currentObj as OSMNode)
          currentObj = null
        }
      }
    }

    if (currentTag == NODE) {
      currentObj = OSMNode()
      // Identifier, latitude and longitude are stored as the attribute strings, unparsed.
      currentObj!!.identifier = parser.getAttributeValue("", ID)
      // The zone suffix ("Z" in OSM data) is part of the pattern, so the time is read in its zone.
      currentObj!!.timestamp = SimpleDateFormat(DATE_PATTERN).parse(parser.getAttributeValue("", TIMESTAMP))
      (currentObj as OSMNode).latitude = parser.getAttributeValue("", LAT)
      (currentObj as OSMNode).longitude = parser.getAttributeValue("", LON)
    }

    if (currentTag == WAY) {
      currentObj = OSMWay()
      currentObj!!.identifier = parser.getAttributeValue("", ID)
      currentObj!!.timestamp = SimpleDateFormat(DATE_PATTERN).parse(parser.getAttributeValue("", TIMESTAMP))
    }

    // An nd element is kept only inside a way, and an nd under a node is dropped.
    if (currentTag == ND && currentObj != null && currentObj is OSMWay) {
      currentNodeRef = OSMNodeRef()
      currentNodeRef!!.idRef = parser.getAttributeValue("", REF)
      (currentObj as OSMWay).nodesRef.add(currentNodeRef!!)
    }

    if (currentTag == TAG && currentObj != null && (currentObj is OSMWay || currentObj is OSMNode)) {
      currentWayNodeTag = OSMTag()
      currentWayNodeTag!!.key = parser.getAttributeValue("", K)
      currentWayNodeTag!!.value = parser.getAttributeValue("", V)
      if (currentObj is OSMWay) {
        (currentObj as OSMWay).tags.add(currentWayNodeTag!!)

        // A way's name comes from its "name" tag, and if that tag repeats, the last one wins.
        if (currentWayNodeTag!!.key == NAME) {
          (currentObj as OSMWay).name = currentWayNodeTag!!.value
        }

      } else if (currentObj is OSMNode) {
        (currentObj as OSMNode).tags.add(currentWayNodeTag!!)
      }
    }
  }

  fun process(): OSMResponse {
    return processDocument(xpp)
  }

}
