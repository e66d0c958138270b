/*
 * Captures the generic type Map<String, String> so Gson can deserialize JSON into string maps.
 */
package com.galretec.home.ui

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken : TypeToken<Map<String, String>>()
