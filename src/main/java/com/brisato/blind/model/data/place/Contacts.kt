/*
 * Groups phone, fax, email and website entries, each as a list of LabeledValue.
 */
package com.brisato.blind.model.data.place

data class Contacts(
    var phone: List<LabeledValue>,
    var fax: List<LabeledValue>,
    var email: List<LabeledValue>,
    var website: List<LabeledValue>
)
