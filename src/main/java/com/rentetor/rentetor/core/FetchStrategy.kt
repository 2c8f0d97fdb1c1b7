/*
 * Lists three named fetch choices. No behaviour is attached to them here.
 */
package com.rentetor.rentetor.core

enum class FetchStrategy {
    ALWAYS,
    NEVER,
    IF_LOCAL_IS_NULL
}
