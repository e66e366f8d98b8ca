/*
 * Reads and writes a Link as one flat JSON object of nineteen optional string fields, each under a
 * snake_case key. fromJson walks the object's keys and maps each one to an index through the
 * options table. It reads each value with a single shared nullable String adapter into a local
 * variable, then builds the Link once the object closes. toJson emits the same nineteen keys in
 * the same order, one name followed by one value. The key list lives in two places, the options
 * table and the literals in toJson, so adding or renaming a field means changing both, along with
 * the when branches.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {

    /**
     * selectName returns a key's position in this list, so the order here fixes the numbers used
     * in the when branches of fromJson; for example help_intercom_cookie sits at index 12 and
     * lands in helpIntercomCookie.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("help_intercom", "help_intercom_student", "help_intercom_enterprise", "help_intercom_micro_legal_status", "help_intercom_micro_subscription", "help_intercom_siret_find", "help_intercom_siret_hidden", "help_intercom_contract", "help_intercom_insurance", "help_intercom_declaration", "help_intercom_unsubscribe", "help_intercom_prepare_mission", "help_intercom_cookie", "help_intercom_location", "help_intercom_payment", "help_intercom_pool_creation", "help_intercom_transfer", "help_intercom_decla_hours", "help_chatbot")

    /**
     * One adapter serves every field; it reads a JSON null as Kotlin null, so none of the nineteen
     * keys is required in the input.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "helpIntercom")

    override fun toString(): String {
        // Builds the text GeneratedJsonAdapter(Link); 26 is its exact length (21 for the prefix, 4
        // for the type name and 1 for the closing parenthesis), so the builder never has to grow.
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Link").append(')').toString()
    }

    /**
     * Every field starts as null, so a key absent from the input gives null in the Link, and a key
     * that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): Link {
        var helpIntercom: String? = null
        var helpIntercomStudent: String? = null
        var helpIntercomEnterprise: String? = null
        var helpIntercomMicroLegalStatus: String? = null
        var helpIntercomMicroSubscription: String? = null
        var helpIntercomSiretFind: String? = null
        var helpIntercomSiretHidden: String? = null
        var helpIntercomContract: String? = null
        var helpIntercomInsurance: String? = null
        var helpIntercomDeclaration: String? = null
        var helpIntercomUnsubscribe: String? = null
        var helpIntercomPrepareMission: String? = null
        var helpIntercomCookie: String? = null
        var helpIntercomLocation: String? = null
        var helpIntercomPayment: String? = null
        var helpIntercomPoolCreation: String? = null
        var helpIntercomTransfer: String? = null
        var helpIntercomDeclaHours: String? = null
        var helpChatbot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For {"help_intercom":"a","other":1}, index 0 stores "a" here, "other" is
                // discarded by the -1 branch, and the other eighteen fields stay null.
                0 -> helpIntercom = nullableStringAdapter.fromJson(reader)
                1 -> helpIntercomStudent = nullableStringAdapter.fromJson(reader)
                2 -> helpIntercomEnterprise = nullableStringAdapter.fromJson(reader)
                3 -> helpIntercomMicroLegalStatus = nullableStringAdapter.fromJson(reader)
                4 -> helpIntercomMicroSubscription = nullableStringAdapter.fromJson(reader)
                5 -> helpIntercomSiretFind = nullableStringAdapter.fromJson(reader)
                6 -> helpIntercomSiretHidden = nullableStringAdapter.fromJson(reader)
                7 -> helpIntercomContract = nullableStringAdapter.fromJson(reader)
                8 -> helpIntercomInsurance = nullableStringAdapter.fromJson(reader)
                9 -> helpIntercomDeclaration = nullableStringAdapter.fromJson(reader)
                10 -> helpIntercomUnsubscribe = nullableStringAdapter.fromJson(reader)
                11 -> helpIntercomPrepareMission = nullableStringAdapter.fromJson(reader)
                12 -> helpIntercomCookie = nullableStringAdapter.fromJson(reader)
                13 -> helpIntercomLocation = nullableStringAdapter.fromJson(reader)
                14 -> helpIntercomPayment = nullableStringAdapter.fromJson(reader)
                15 -> helpIntercomPoolCreation = nullableStringAdapter.fromJson(reader)
                16 -> helpIntercomTransfer = nullableStringAdapter.fromJson(reader)
                17 -> helpIntercomDeclaHours = nullableStringAdapter.fromJson(reader)
                18 -> helpChatbot = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the caller's reader ends up just after this object; every
        // value has already been read, so the Link is built only once.
        reader.endObject()
        return Link(
                helpIntercom = helpIntercom,
                helpIntercomStudent = helpIntercomStudent,
                helpIntercomEnterprise = helpIntercomEnterprise,
                helpIntercomMicroLegalStatus = helpIntercomMicroLegalStatus,
                helpIntercomMicroSubscription = helpIntercomMicroSubscription,
                helpIntercomSiretFind = helpIntercomSiretFind,
                helpIntercomSiretHidden = helpIntercomSiretHidden,
                helpIntercomContract = helpIntercomContract,
                helpIntercomInsurance = helpIntercomInsurance,
                helpIntercomDeclaration = helpIntercomDeclaration,
                helpIntercomUnsubscribe = helpIntercomUnsubscribe,
                helpIntercomPrepareMission = helpIntercomPrepareMission,
                helpIntercomCookie = helpIntercomCookie,
                helpIntercomLocation = helpIntercomLocation,
                helpIntercomPayment = helpIntercomPayment,
                helpIntercomPoolCreation = helpIntercomPoolCreation,
                helpIntercomTransfer = helpIntercomTransfer,
                helpIntercomDeclaHours = helpIntercomDeclaHours,
                helpChatbot = helpChatbot
        )
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        // A null Link is rejected here rather than written as JSON null; callers that need null
        // support wrap the adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each name is immediately
        // followed by its value, which the writer needs before it accepts the next name.
        writer.beginObject()
        writer.name("help_intercom")
        nullableStringAdapter.toJson(writer, value_.helpIntercom)
        writer.name("help_intercom_student")
        nullableStringAdapter.toJson(writer, value_.helpIntercomStudent)
        writer.name("help_intercom_enterprise")
        nullableStringAdapter.toJson(writer, value_.helpIntercomEnterprise)
        writer.name("help_intercom_micro_legal_status")
        nullableStringAdapter.toJson(writer, value_.helpIntercomMicroLegalStatus)
        writer.name("help_intercom_micro_subscription")
        nullableStringAdapter.toJson(writer, value_.helpIntercomMicroSubscription)
        writer.name("help_intercom_siret_find")
        nullableStringAdapter.toJson(writer, value_.helpIntercomSiretFind)
        writer.name("help_intercom_siret_hidden")
        nullableStringAdapter.toJson(writer, value_.helpIntercomSiretHidden)
        writer.name("help_intercom_contract")
        nullableStringAdapter.toJson(writer, value_.helpIntercomContract)
        writer.name("help_intercom_insurance")
        nullableStringAdapter.toJson(writer, value_.helpIntercomInsurance)
        writer.name("help_intercom_declaration")
        nullableStringAdapter.toJson(writer, value_.helpIntercomDeclaration)
        writer.name("help_intercom_unsubscribe")
        nullableStringAdapter.toJson(writer, value_.helpIntercomUnsubscribe)
        writer.name("help_intercom_prepare_mission")
        nullableStringAdapter.toJson(writer, value_.helpIntercomPrepareMission)
        writer.name("help_intercom_cookie")
        nullableStringAdapter.toJson(writer, value_.helpIntercomCookie)
        writer.name("help_intercom_location")
        nullableStringAdapter.toJson(writer, value_.helpIntercomLocation)
        writer.name("help_intercom_payment")
        nullableStringAdapter.toJson(writer, value_.helpIntercomPayment)
        writer.name("help_intercom_pool_creation")
        nullableStringAdapter.toJson(writer, value_.helpIntercomPoolCreation)
        writer.name("help_intercom_transfer")
        nullableStringAdapter.toJson(writer, value_.helpIntercomTransfer)
        writer.name("help_intercom_decla_hours")
        nullableStringAdapter.toJson(writer, value_.helpIntercomDeclaHours)
        writer.name("help_chatbot")
        nullableStringAdapter.toJson(writer, value_.helpChatbot)
        writer.endObject()
    }
}
