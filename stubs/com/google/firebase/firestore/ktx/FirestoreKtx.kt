// Stand-in (Firebase Firestore's ktx is not served here): the reified toObject the app calls.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot

inline fun <reified T : Any> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
