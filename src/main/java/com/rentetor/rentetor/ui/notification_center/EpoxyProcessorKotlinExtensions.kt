/*
 * Adds a notification event model to an Epoxy collector, configured by the builder lambda.
 */
package com.rentetor.rentetor.ui.notification_center

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.notificationEvent(modelInitializer: NotificationEventModelBuilder.() -> Unit) {
    add(NotificationEventModel_().apply(modelInitializer))
}
