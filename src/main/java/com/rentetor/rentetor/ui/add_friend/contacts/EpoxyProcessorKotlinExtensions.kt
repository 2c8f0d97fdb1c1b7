/*
 * Adds builder-style helpers that put the contacts list's Epoxy models into a ModelCollector.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import com.airbnb.epoxy.ModelCollector

/**
 * Each helper creates the model, runs the initializer on it, then adds it; being inline, the
 * lambda is not allocated.
 */
public inline fun ModelCollector.contactsContact(modelInitializer: ContactsContactModelBuilder.() -> Unit) {
    add(ContactsContactModel_().apply { modelInitializer() })
}

public inline fun ModelCollector.contactsContactHeader(modelInitializer:
    ContactsContactHeaderModelBuilder.() -> Unit) {
    add(ContactsContactHeaderModel_().apply { modelInitializer() })
}

public inline fun ModelCollector.contactsUserHeader(modelInitializer:
    ContactsUserHeaderModelBuilder.() -> Unit) {
    add(ContactsUserHeaderModel_().apply { modelInitializer() })
}
