/*
 * Memberless marker type, implemented by NotificationEventRawResult to give network models a
 * shared supertype.
 */
package com.rentetor.rentetor.network.model

interface NetworkModel
