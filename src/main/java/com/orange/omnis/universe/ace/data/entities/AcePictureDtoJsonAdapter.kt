/*
 * Converts AcePictureDto to and from JSON with Moshi through one shared nullable String adapter.
 * Every field is optional, so absent keys or JSON nulls never raise an error in fromJson; toJson
 * writes icon, banner and screenshot in that order.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class AcePictureDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AcePictureDto>() {
    /**
     * Index order: icon 0, banner 1, screenshot 2, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "banner", "screenshot")
    /**
     * Named for icon but reused for all three fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): AcePictureDto {
        var icon: String? = null
        var banner: String? = null
        var screenshot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An empty object {} yields a DTO with all three fields null.
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader)
                }
                1 -> {
                    banner = stringAdapter.fromJson(reader)
                }
                2 -> {
                    screenshot = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped, value included, so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AcePictureDto(
                icon = icon,
                banner = banner,
                screenshot = screenshot
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcePictureDto?) {
        // A null value_ throws NullPointerException before the object is opened.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_!!.icon)
        writer.name("banner")
        stringAdapter.toJson(writer, value_!!.banner)
        writer.name("screenshot")
        stringAdapter.toJson(writer, value_!!.screenshot)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AcePictureDto)"
    }
}
