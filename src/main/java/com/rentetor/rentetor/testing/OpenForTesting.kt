package com.rentetor.rentetor.testing

/**
 * Marks a class that is meant to be opened for testing.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
