package com.rentetor.rentetor.core

/**
 * A value that may be absent, usable where a stream can't carry null. Two Optionals are equal when
 * their values are.
 */
class Optional<T> private constructor(private val value: T?) {

    val isPresent: Boolean get() = value != null

    /**
     * Throws when the value is absent.
     */
    fun get(): T = value ?: throw NoSuchElementException("Optional is absent")

    fun orNull(): T? = value

    override fun equals(other: Any?): Boolean = other is Optional<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = if (value != null) "Optional.of($value)" else "Optional.absent()"

    companion object {
        fun <T> of(value: T): Optional<T> = Optional(requireNotNull(value))
        fun <T> ofNullable(value: T?): Optional<T> = Optional(value)
        fun <T> absent(): Optional<T> = Optional(null)
    }
}
