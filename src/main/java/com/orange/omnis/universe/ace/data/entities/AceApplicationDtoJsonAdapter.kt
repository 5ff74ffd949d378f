/*
 * Turns JSON objects into AceApplicationDto and back with Moshi. fromJson matches each name to an
 * index in options and hands its value to the string or list adapter for that field. It skips
 * unknown names, then builds the dto and throws if id or title is missing. toJson writes all eight
 * names in a fixed order through the same adapters. The adapter properties are built at
 * construction, so they are ready before either method runs.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AceApplicationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AceApplicationDto>() {
    override fun fromJson(reader: JsonReader): AceApplicationDto? = with(reader) {
        beginObject()
        var _id: String? = null
        var _version: String? = null
        var _publisher: String? = null
        var _launchLink: String? = null
        var _title: String? = null
        var _descriptionR: String? = null
        var _links: List<AceLinkDto>? = null
        var _pictures: List<AcePictureDto>? = null
        // If a name appears twice, the later value overwrites the earlier one.
        while (hasNext()) {
            // The indices follow the order of names in options, so "title" gives 4. Reordering
            // options without changing these branches would send values to the wrong fields.
            when (selectName(options)) {
                // A null read here throws unexpectedNull at once. An id that is absent is only
                // caught later, as a missing property when the dto is built.
                0 -> _id = adapterId.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
                1 -> _version = adapterVersion.fromJson(this)
                // The nullable string adapter serves version, publisher, launchLink and
                // descriptionR alike.
                2 -> _publisher = adapterVersion.fromJson(this)
                3 -> _launchLink = adapterVersion.fromJson(this)
                4 -> _title = adapterId.fromJson(this) ?: throw Util.unexpectedNull("title", "title", this)
                5 -> _descriptionR = adapterVersion.fromJson(this)
                6 -> _links = adapterlinks.fromJson(this)
                7 -> _pictures = adapterpictures.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Optional fields that never appeared stay null in the dto.
        AceApplicationDto(
            id = _id ?: throw Util.missingProperty("id", "id", this),
            version = _version,
            publisher = _publisher,
            launchLink = _launchLink,
            title = _title ?: throw Util.missingProperty("title", "title", this),
            descriptionR = _descriptionR,
            links = _links,
            pictures = _pictures
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AceApplicationDto?,
    ): Unit = with(writer) {
        // A null dto is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("id")
        adapterId.toJson(this, value.id)
        name("version")
        adapterVersion.toJson(this, value.version)
        name("publisher")
        adapterVersion.toJson(this, value.publisher)
        name("launchLink")
        adapterVersion.toJson(this, value.launchLink)
        name("title")
        adapterId.toJson(this, value.title)
        name("descriptionR")
        adapterVersion.toJson(this, value.descriptionR)
        name("links")
        adapterlinks.toJson(this, value.links)
        name("pictures")
        adapterpictures.toJson(this, value.pictures)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AceApplicationDto)"

    /**
     * The order of these names fixes the indices that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "version", "publisher", "launchLink", "title", "descriptionR", "links", "pictures")

    /**
     * This non-null String adapter is shared by id and title, on both the read side and the write
     * side.
     */
    private val adapterId = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val adapterVersion = moshi.adapter<String?>(String::class.java, emptySet(), "version")

    private val adapterlinks =
        moshi.adapter<List<AceLinkDto>?>(
            Types.newParameterizedType(List::class.java, AceLinkDto::class.java), emptySet(), "links"
        )

    private val adapterpictures =
        moshi.adapter<List<AcePictureDto>?>(
            Types.newParameterizedType(List::class.java, AcePictureDto::class.java), emptySet(), "pictures"
        )
}
