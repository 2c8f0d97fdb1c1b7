/*
 * Sample declarations for sealed hierarchies, exhaustive when expressions and small generic
 * helpers, gathered in one object. alsjd builds animals, branches on their concrete subclass and
 * on a Resource value, and turns some of those when blocks into expressions so the compiler checks
 * that every case is covered. The Animal subclasses share the protected posicao counter, and each
 * andar override advances it by its own step.
 */
package com.rentetor.rentetor._test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.exhaustive

object TestKt2 {

    var place: NewPlace = NewPlace.Complete(1L)

    fun alsjd() {
        val cao = Animal.Cao()
        val gato = Animal.Gato()
        cao.especificaDoCao()
        val animal: Animal = cao
        val animal2: Animal = gato

        val p = geraAnimal()


        geraAnimal().also { }

        // The else branch catches any Animal that both type checks miss, such as Liao, and moves
        // it through its own andar override.
        when (p) {
            is Animal.Cao -> p.especificaDoCao()
            is Animal.Gato -> Unit
            else -> p.andar()
        }

        val a: Resource<String> = Resource.Success("alksjd")
        when(a) {
            is Resource.Loading -> Unit
            else -> Unit
        }.exhaustive

        // Reading a property of the when makes it an expression, so with no else branch it
        // compiles only because Animal is sealed and all three subclasses are listed; a new
        // subclass would break this line.
        when (p) {
            is Animal.Cao -> Unit
            is Animal.Gato -> Unit
            is Animal.Liao -> Unit
        }.exhaustive

        Resource.Loading<String>(null)
    }

    fun geraAnimal() : Animal {
        return Animal.Cao()
    }

    @JvmStatic
    fun main(args: Array<String>) {
    }

    fun test(vararg value: C) {
        print(value)
    }

    /**
     * Applies transformer to a and returns the result, with Out inferred from the lambda; for
     * example go(2) { it * 3 } returns 6.
     */
    fun <In, Out> go(a: In, transformer: (In) -> Out) : Out {
        return transformer.invoke(a)
    }

    fun generateInt(): Int {
        return 1
    }

    fun fromA(a: List<Sealed>) {

    }

    interface IAnimal {
        fun fazerBarulho() : String
    }

    sealed class NewPlace {
        class Incomplete : NewPlace()
        data class Complete(val commentId: Long?) : NewPlace()
    }

    /**
     * Each subclass overrides shared and passes the same value to the base constructor, so the
     * base and subclass views of it agree.
     */
    sealed class Sealed(open val shared: String) {

        class A(override val shared: String, val unique: String) : Sealed(shared)
        class B(override val shared: String) : Sealed(shared)

    }

    fun buildA(): List<Sealed.A> {
        return listOf(Sealed.A("a", "A"))
    }

    fun cenas(id: Long) = "A"

    data class C(val value: String = "asal")

    sealed class Animal {
        /**
         * Each instance starts at 0, and only the andar methods change this value.
         */
        protected var posicao: Int = 0
        abstract fun fazerBarulho() : String

        open fun andar() {
            posicao += 1
        }

        class Cao : Animal() {

            fun especificaDoCao() {

            }

            override fun fazerBarulho(): String {
                return "au au"
            }

            /**
             * A Cao moves two steps per call, so three calls leave posicao at 6, where the base
             * andar would give 3.
             */
            override fun andar() {

                posicao += 2
            }
        }

        class Gato : Animal() {
            override fun fazerBarulho(): String {
                return "miau"
            }

            fun alsdjfa() {

            }

            override fun andar() {
                posicao += 1
            }
        }

        class Liao : Animal() {
            override fun fazerBarulho(): String {
                return "miau"
            }

            fun alsdjfa() {

            }

            override fun andar() {
                posicao += 1
            }
        }



    }

    fun cenas123() : LiveData<String> {
        // apply sets the value before the LiveData is returned, so a new observer receives the
        // preset string at once.
        return MutableLiveData<String>().apply { value = "ALDJS" }
    }

    class BBBB(val string: String)
    data class AAAA(val string: String)


    class ViewModelFixe() {
        val mutableLiveData = MutableLiveData<String>().apply { value = "LJASDJLA" }
    }

}
