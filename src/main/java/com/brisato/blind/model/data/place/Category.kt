package com.brisato.blind.model.data.place

/**
 * Category data model.
 */
data class Category(
    var id: String,
    var title: String,
    /**
     * The link of this category.
     */
    var href: String,
    /**
     * The category type.
     */
    var type: String,
    var system: String
) {
    /**
     * List of sub categories.
     */
    var subCategories: ArrayList<Category>? = null
    /**
     * Like subCategories, within stays null until assigned; properties declared in the body are
     * excluded from equals, hashCode and toString.
     */
    var within: ArrayList<String>? = null
    /**
     * The icon of this category.
     */
    var icon: String = ""

    /**
     * Simple constructor for category defaults.
     */
    constructor() : this("", "", "", "", "")
}
