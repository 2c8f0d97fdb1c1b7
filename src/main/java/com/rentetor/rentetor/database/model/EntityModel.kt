/*
 * Empty marker interface implemented by the database models, including the chat room type enum and
 * plain data classes.
 */
package com.rentetor.rentetor.database.model

interface EntityModel
