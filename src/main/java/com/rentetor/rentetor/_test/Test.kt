/*
 * Tries out Moshi qualifier adapters and seeded shuffling. The Moshi instance registers three
 * adapter classes, and each one turns one JSON shape into another type when the target is tagged
 * with its qualifier annotation. Retrofit decodes responses with that Moshi, and each API method
 * carries a qualifier, so the converter asks Moshi for the matching qualified adapter. main1 works
 * on its own: it compares list shuffles driven by Kotlin and Java generators that share one
 * timestamp seed.
 */
package com.rentetor.rentetor._test

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.core.RentetorApiLiveDataCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import java.util.Collections
import kotlin.random.Random

object TestKt {

    /**
     * Sample paginated payload with five event objects under "data", page links under "links" and
     * paging counters under "meta"; its shape matches none of A, B, C or R.
     */
    private val json1 = """
{
    "data": [
        {
            "eventId": "dd94baee-e3fc-4ab9-b032-5609f9ab2161",
            "timestamp": 1535549106468,
            "type": "UUID_FAVORITED",
            "originUser": {
                "firstName": "First",
                "lastName": "User"
            },
            "destinationUser": {
                "firstName": "Second",
                "lastName": "User"
            },
            "eventTarget": {
                "geometry": {
                    "location": {
                        "lat": 38.7378996,
                        "lng": -9.105483
                    }
                },
                "icon": "url",
                "id": "NA",
                "name": "Restaurante Floresta Oriental",
                "opening_hours": {
                    "open_now": true
                },
                "place_id": "ChIJ0bJ2Fd4zGQ0RlSAlPFOE3fc",
                "scope": "NA",
                "alt_ids": [],
                "reference": "NA",
                "types": [
                    "restaurant"
                ],
                "vicinity": "R. Cap. Leitão 98, 1950-013 Lisboa, Portugal"
            }
        },
        {
            "eventId": "b4c9f458-da77-4c54-89dc-c3d4b5953022",
            "timestamp": 1535549106468,
            "type": "UUID_FAVORITED",
            "originUser": {
                "firstName": "First",
                "lastName": "User"
            },
            "destinationUser": {
                "firstName": "Second",
                "lastName": "User"
            },
            "eventTarget": {
                "geometry": {
                    "location": {
                        "lat": 38.7378996,
                        "lng": -9.105483
                    }
                },
                "icon": "url",
                "id": "NA",
                "name": "Restaurante Floresta Oriental",
                "opening_hours": {
                    "open_now": true
                },
                "place_id": "ChIJ0bJ2Fd4zGQ0RlSAlPFOE3fc",
                "scope": "NA",
                "alt_ids": [],
                "reference": "NA",
                "types": [
                    "restaurant"
                ],
                "vicinity": "R. Cap. Leitão 98, 1950-013 Lisboa, Portugal"
            }
        },
        {
            "eventId": "8a3cccd1-58c4-44d4-bfba-36bfa837a4d8",
            "timestamp": 1535549106468,
            "type": "UUID_FAVORITED",
            "originUser": {
                "firstName": "First",
                "lastName": "User"
            },
            "destinationUser": {
                "firstName": "Second",
                "lastName": "User"
            },
            "eventTarget": {
                "geometry": {
                    "location": {
                        "lat": 38.7378996,
                        "lng": -9.105483
                    }
                },
                "icon": "url",
                "id": "NA",
                "name": "Restaurante Floresta Oriental",
                "opening_hours": {
                    "open_now": true
                },
                "place_id": "ChIJ0bJ2Fd4zGQ0RlSAlPFOE3fc",
                "scope": "NA",
                "alt_ids": [],
                "reference": "NA",
                "types": [
                    "restaurant"
                ],
                "vicinity": "R. Cap. Leitão 98, 1950-013 Lisboa, Portugal"
            }
        },
        {
            "eventId": "ea4fc0cd-b583-49e4-993d-c97f68876c68",
            "timestamp": 1535549106468,
            "type": "UUID_FAVORITED",
            "originUser": {
                "firstName": "First",
                "lastName": "User"
            },
            "destinationUser": {
                "firstName": "Second",
                "lastName": "User"
            },
            "eventTarget": {
                "geometry": {
                    "location": {
                        "lat": 38.7378996,
                        "lng": -9.105483
                    }
                },
                "icon": "url",
                "id": "NA",
                "name": "Restaurante Floresta Oriental",
                "opening_hours": {
                    "open_now": true
                },
                "place_id": "ChIJ0bJ2Fd4zGQ0RlSAlPFOE3fc",
                "scope": "NA",
                "alt_ids": [],
                "reference": "NA",
                "types": [
                    "restaurant"
                ],
                "vicinity": "R. Cap. Leitão 98, 1950-013 Lisboa, Portugal"
            }
        },
        {
            "eventId": "fe8f010b-014e-4f67-82a4-1db71bc5ead3",
            "timestamp": 1535549106468,
            "type": "UUID_FAVORITED",
            "originUser": {
                "firstName": "First",
                "lastName": "User"
            },
            "destinationUser": {
                "firstName": "Second",
                "lastName": "User"
            },
            "eventTarget": {
                "geometry": {
                    "location": {
                        "lat": 38.7378996,
                        "lng": -9.105483
                    }
                },
                "icon": "url",
                "id": "NA",
                "name": "Restaurante Floresta Oriental",
                "opening_hours": {
                    "open_now": true
                },
                "place_id": "ChIJ0bJ2Fd4zGQ0RlSAlPFOE3fc",
                "scope": "NA",
                "alt_ids": [],
                "reference": "NA",
                "types": [
                    "restaurant"
                ],
                "vicinity": "R. Cap. Leitão 98, 1950-013 Lisboa, Portugal"
            }
        }
    ],
    "links": {
        "first": "http://tunnel.example/pagination?page=1",
        "last": "http://tunnel.example/pagination?page=5",
        "prev": null,
        "next": "http://tunnel.example/pagination?page=2"
    },
    "meta": {
        "current_page": 1,
        "from": null,
        "last_page": 5,
        "path": "http://tunnel.example/pagination",
        "per_page": 5,
        "to": null,
        "total": 0
    }
}
        """

    /**
     * Each qualified adapter is looked up by both its type and its qualifier, so a plain C, A or
     * R<A> still falls through to its generated adapter.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(FromAtoC())
        .add(FromBtoC())
        .add(FromRtoA())
        .build()

    /**
     * With no qualifier this decodes to A("a"); asked for a C tagged FromAtoCz, it yields C("A")
     * whatever "value" holds.
     */
    val json = """{ "value": "a" }"""

    /**
     * Matches R<A>; asked for an A tagged FromRtoAz, it unwraps to A("a") through FromRtoA.
     */
    val jsonArr = """{ "arr": [{ "value": "a" }]}"""

    /**
     * Prints pairs of shuffles, first with Kotlin Random and then with java.util.Random, all
     * seeded with one timestamp so that each pair can be compared.
     */
    @JvmStatic
    fun main1(args: Array<String>) {

        val list = listOf("1", "2", "3", "4", "5", "6")
        val currentTimeMillis = System.currentTimeMillis()
        // A lambda rather than one instance: each call builds a fresh generator from the same
        // seed, so every shuffle starts from identical state. A shared instance would give the
        // second shuffle a different order.
        val random = { Random(currentTimeMillis) }

        val shuffled1 = list.shuffled(random())

        val shuffled2 = list.shuffled(random())

        // Same seed but eight elements, so shuffled3 equals shuffled4, but the first six elements
        // need not keep shuffled1's relative order.
        val shuffled3 = (list + "7" + "8").shuffled(random())

        val shuffled4 = (list + "7" + "8").shuffled(random())

        println(shuffled1)
        println(shuffled2)
        println(shuffled3)
        println(shuffled4)

        println("-------------------------")

        // Collections.shuffle reorders in place, so each list gets its own mutable copy; listOf
        // returns a read-only list.
        val mmm = list.toMutableList()
        val mmm1 = list.toMutableList()
        val mmm2 = (list + "7" + "8").toMutableList()
        val mmm3 = (list + "7" + "8").toMutableList()

        // java.util.Random and Kotlin's Random(seed) are different generators, so this block's
        // orders can differ from the first block's even with the same seed.
        val randomJava = { java.util.Random(currentTimeMillis)}

        Collections.shuffle(mmm, randomJava())
        Collections.shuffle(mmm1, randomJava())
        Collections.shuffle(mmm2, randomJava())
        Collections.shuffle(mmm3, randomJava())

        println(mmm)
        println(mmm1)
        println(mmm2)
        println(mmm3)
    }

    /**
     * Built on first access. MoshiConverterFactory passes each method's JsonQualifier annotations
     * to moshi.adapter, which is how the API qualifiers reach the adapters below.
     */
    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .build()

        Retrofit.Builder()
            .baseUrl("http://www.base.com ")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RentetorApiLiveDataCallAdapterFactory(null))
            .client(client)
            .build()
    }

    /**
     * A, B and C share one JSON shape, but as distinct types they let the qualifier adapters
     * convert between them. generateAdapter asks codegen for each unqualified adapter.
     */
    @JsonClass(generateAdapter = true)
    data class A(
        val value: String
    )

    @JsonClass(generateAdapter = true)
    data class B(
        val value: String
    )

    @JsonClass(generateAdapter = true)
    data class C(
        val value: String
    )

    /**
     * Generic wrapper: decoding it needs the parameterized type, such as R<A>, so the generated
     * adapter knows the element type of arr.
     */
    @JsonClass(generateAdapter = true)
    data class R<T>(
        val arr: List<T>
    )

    /**
     * Runtime retention is needed because Moshi reads qualifiers by reflection when it looks up an
     * adapter.
     */
    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FromAtoCz()

    /**
     * Reading a FromAtoCz-tagged C first parses the JSON as an A, then throws that value away.
     */
    class FromAtoC {

        @FromJson
        @FromAtoCz
        fun fromJson(a: A): C {
            // Constant result: json gives C("A"), and so would any other "value".
            return C("A")
        }

        /**
         * Encoding a qualified C throws, so this adapter only serves reading.
         */
        @ToJson
        fun toJson(@FromAtoCz a: C): A {
            throw UnsupportedOperationException()
        }
    }

    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FromBtoCz()

    class FromBtoC {

        @FromJson
        @FromBtoCz
        fun fromJson(a: B?): C {
            // Returns C("B") whatever the parsed B holds; getA gets its result this way.
            return C("B")
        }

        @ToJson
        fun toJson(@FromBtoCz a: C): B {
            // As with FromAtoC, writing is not supported and throws.
            throw UnsupportedOperationException()
        }
    }

    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FromRtoAz()

    class FromRtoA {

        @FromJson
        @FromRtoAz
        fun fromJson(r: R<A>): A {
            // Takes only the first element. An empty "arr" makes first() throw
            // NoSuchElementException, and extra elements are dropped. Example: jsonArr gives
            // A("a").
            return r.arr.first()
        }

        @ToJson
        fun toJson(@FromRtoAz a: A): R<A> {
            // Only decoding is supported; encoding a tagged A throws.
            throw UnsupportedOperationException()
        }
    }

    interface API {

        /**
         * The body must parse as a B object; FromBtoC then turns it into C("B").
         */
        @FromBtoCz
        @GET("http://www.mocky.io/v2/5b89b53a300000b3323384c9")
        fun getA(): Call<C>

        /**
         * The body must be an object with an "arr" array of A objects; FromRtoA returns the first
         * one.
         */
        @FromRtoAz
        @GET("http://www.mocky.io/v2/5b8fa02f2e00002c00a89b2e")
        fun getRA(): Call<A>
    }
}
