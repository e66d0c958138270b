/*
 * Gson type token for deserializing a List of ProvinceInfo objects.
 */
package com.galretec.home.ui

import com.galretec.common.bean.ProvinceInfo
import com.google.gson.reflect.TypeToken

class ProvinceInfoListType : TypeToken<List<ProvinceInfo>>() {}
