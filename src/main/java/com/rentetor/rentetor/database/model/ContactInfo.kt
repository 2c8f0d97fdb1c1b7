/*
 * Contact model with a name, phone numbers and URIs, made sortable by name so that names starting
 * with a Latin letter come first.
 */
package com.rentetor.rentetor.database.model

data class ContactInfo(
    val name: String,
    val numbers: List<String>,
    val lookupUri: String,
    val photoUri: String?,
    val alreadyInvitedToRentetor: Boolean = false
): EntityModel, Comparable<ContactInfo> {

    /**
     * Groups names by whether the first character is A–Z, compares across groups by group alone,
     * and within a group compares the whole uppercased names.
     */
    override fun compareTo(other: ContactInfo): Int {
        // An empty name sorts before any non-empty name; two empty names compare equal.
        return if (other.name.isEmpty() || name.isEmpty()) {
            other.name.isEmpty().compareTo(name.isEmpty())
        } else {
            // Only the first character picks the group, and it is uppercased before matching.
            val firstChar = name.substring(0, 1).toUpperCase()
            val firstCharSecond = other.name.substring(0, 1).toUpperCase()
            // Both Latin: "bob" vs "Alice" compares "BOB" with "ALICE", which gives a positive
            // result.
            if (firstChar.matches("^[A-Za-z]".toRegex()) &&
                    firstCharSecond.matches("^[A-Za-z]".toRegex())) {
                name.toUpperCase().compareTo(other.name.toUpperCase())
            } else if (!firstChar.matches("^[A-Za-z]".toRegex()) &&
                    !firstCharSecond.matches("^[A-Za-z]".toRegex())) {
                // Neither Latin, e.g. "9lives" vs "Émile": the same uppercase string comparison
                // applies.
                name.toUpperCase().compareTo(other.name.toUpperCase())
            } else {
                // names starting with a Latin letter sort before all others
                if (firstChar.matches("^[A-Za-z]".toRegex()) &&
                        !firstCharSecond.matches("^[A-Za-z]".toRegex())) -1 else 1
            }
        }
    }
}
