/*
 * Lists four login methods: phone, Google, Facebook and email.
 */
package com.rentetor.rentetor.domain.model

enum class LoginMethod : DomainModel {
    PHONE,
    GOOGLE,
    FACEBOOK,
    EMAIL
}
