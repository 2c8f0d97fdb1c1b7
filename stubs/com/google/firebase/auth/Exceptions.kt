// Stand-in for the Firebase Auth exceptions the app catches (firebase-auth is not served), written from the app's
// calls: FirebaseAuthException with errorCode, and the three kinds the app tells apart. FirebaseException is the
// served one (play-services-basement).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** A wrong password, a wrong SMS code, a malformed phone number or token. */
class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

/** No account for the email. */
class FirebaseAuthInvalidUserException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

/** The credential already belongs to another account. */
class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
