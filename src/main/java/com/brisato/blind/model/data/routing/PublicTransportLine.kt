/*
 * Describes one public transport line: its name, its foreground, background and style strings,
 * destination, type, id, and its stops held in a mutable ArrayList.
 */
package com.brisato.blind.model.data.routing

data class PublicTransportLine (var lineName :String,
                                var lineForeground :String,
                                var lineBackground :String,
                                var lineStyle :String ,
                                var  destination :String,
                                var type :String,
                                var  stop :ArrayList<Stop>,
                                var id :String){
    /**
     * Spells out the same layout a data class would generate; the stop list prints through each
     * Stop's own toString.
     */
    override fun toString(): String {
        return "PublicTransportLine(lineName=$lineName, lineForeground=$lineForeground, lineBackground=$lineBackground, lineStyle=$lineStyle, destination=$destination, type=$type, stop=$stop, id=$id)"
    }
}
