/*
 * Mutable link to a place; the secondary constructors default distance to 0, category to
 * Category() and absent strings to empty.
 */
package com.brisato.blind.model.data.place

// Place link data class
data class PlaceLink(
    var position: DoubleArray,
    var distance: Int,
    var title: String,
    var category: Category,
    var icon: String,
    var href: String,
    var id: String
) {
    /**
     * These three fields are outside the primary constructor, so the data-class equals, hashCode
     * and copy ignore them.
     */
    var name: String = ""
    var vicinity: String = ""
    var location: String = ""

    constructor(position: DoubleArray, title: String) : this(position, 0, title, Category(), "", "", "")

    constructor(position: DoubleArray, title: String, href: String, id: String) : this(position, 0, title, Category(), "", href, id)
}
