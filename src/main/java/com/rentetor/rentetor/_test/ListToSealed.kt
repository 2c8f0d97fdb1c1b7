/*
 * Function from a list of Sealed.A to Sealed that ignores its argument and casts the list it was
 * built with.
 */
package com.rentetor.rentetor._test

private class ListToSealed(private val a: List<TestKt2.Sealed>) : Function1<List<TestKt2.Sealed.A>, TestKt2.Sealed> {
    override fun invoke(it: List<TestKt2.Sealed.A>): TestKt2.Sealed {
        return a as TestKt2.Sealed
    }

}
