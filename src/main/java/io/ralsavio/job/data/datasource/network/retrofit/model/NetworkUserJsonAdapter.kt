/*
 * Converts NetworkUser values to and from JSON objects for Moshi. The constructor asks the given
 * Moshi for one adapter per distinct field type, and both directions reuse those adapters.
 * fromJson matches each key against a fixed option table by index and decodes its value into a
 * local. It then builds NetworkUser directly, or, when status is absent, through a cached
 * reflective defaults constructor. toJson writes the same 28 keys in the same order; settings and
 * status reject JSON null, while every other field accepts it.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUser>() {
  /**
   * Position in this list is the contract with fromJson: selectName returns these indices, the
   * when branches are keyed by them, and status sits at index 26, which is also the bit it clears
   * in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "first_name", "last_name",
      "gender", "phone", "picture", "pending_picture", "id", "job_count", "turnover", "seniority",
      "evaluation_count", "evaluation_average", "available", "addresses", "privacy", "settings",
      "administrative", "flow_steps", "stream_chat_token", "intercom_hmac", "tracking",
      "job_preferences", "motivation_score", "country_code", "balance", "status", "sub_status")

  /**
   * One adapter serves all eleven nullable string fields; the trailing name only labels Moshi's
   * error if the lookup fails, so it need not match the field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "turnover")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

  private val nullableListOfNetworkAddressAdapter: JsonAdapter<List<NetworkAddress>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkAddress::class.java),
      emptySet(), "addresses")

  private val nullableNetworkPrivacyAdapter: JsonAdapter<NetworkPrivacy?> =
      moshi.adapter(NetworkPrivacy::class.java, emptySet(), "privacy")

  /**
   * Non-null adapter: the check that turns a JSON null into an error lives in fromJson, because
   * this adapter's result is still tested with the elvis operator there.
   */
  private val networkSettingsAdapter: JsonAdapter<NetworkSettings> =
      moshi.adapter(NetworkSettings::class.java, emptySet(), "settings")

  private val nullableNetworkAdministrativeAdapter: JsonAdapter<NetworkAdministrative?> =
      moshi.adapter(NetworkAdministrative::class.java, emptySet(), "administrative")

  private val nullableListOfNetworkFlowStepAdapter: JsonAdapter<List<NetworkFlowStep>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFlowStep::class.java),
      emptySet(), "flowSteps")

  /**
   * With Any as the value type, nested values come back in Moshi's generic forms (maps, lists,
   * strings, doubles, booleans or null).
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "tracking")

  private val nullableNetworkJobPreferencesAdapter: JsonAdapter<NetworkJobPreferences?> =
      moshi.adapter(NetworkJobPreferences::class.java, emptySet(), "jobPreferences")

  /**
   * Kept apart from nullableStringAdapter because status is the one non-null string, and fromJson
   * rejects null for it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Filled on first use of the reflective path and reused afterwards; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkUser>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkUser").append(')') }

  override fun fromJson(reader: JsonReader): NetworkUser? {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var phone: String? = null
    var picture: String? = null
    var pendingPicture: String? = null
    var id: Int? = null
    var jobCount: Int? = null
    var turnover: Float? = null
    var seniority: Int? = null
    var evaluationCount: Int? = null
    var evaluationAverage: Float? = null
    var available: Boolean? = null
    var addresses: List<NetworkAddress>? = null
    var privacy: NetworkPrivacy? = null
    var settings: NetworkSettings? = null
    var administrative: NetworkAdministrative? = null
    var flowSteps: List<NetworkFlowStep>? = null
    var streamChatToken: String? = null
    var intercomHmac: String? = null
    var tracking: Map<String, Any?>? = null
    var jobPreferences: NetworkJobPreferences? = null
    var motivationScore: Int? = null
    var countryCode: String? = null
    var balance: Float? = null
    var status: String? = null
    var subStatus: String? = null
    // All 32 bits start set; a cleared bit marks a defaulted parameter that was actually read.
    // Only status (bit 26) is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1. A repeated key simply overwrites the earlier value, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> gender = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        5 -> picture = nullableStringAdapter.fromJson(reader)
        6 -> pendingPicture = nullableStringAdapter.fromJson(reader)
        7 -> id = nullableIntAdapter.fromJson(reader)
        8 -> jobCount = nullableIntAdapter.fromJson(reader)
        9 -> turnover = nullableFloatAdapter.fromJson(reader)
        10 -> seniority = nullableIntAdapter.fromJson(reader)
        11 -> evaluationCount = nullableIntAdapter.fromJson(reader)
        12 -> evaluationAverage = nullableFloatAdapter.fromJson(reader)
        13 -> available = nullableBooleanAdapter.fromJson(reader)
        14 -> addresses = nullableListOfNetworkAddressAdapter.fromJson(reader)
        15 -> privacy = nullableNetworkPrivacyAdapter.fromJson(reader)
        16 -> {
          // A present but null settings fails immediately as an unexpected null; a missing
          // settings key is caught later as a missing property.
          settings = networkSettingsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("settings", "settings", reader)
        }
        17 -> administrative = nullableNetworkAdministrativeAdapter.fromJson(reader)
        18 -> flowSteps = nullableListOfNetworkFlowStepAdapter.fromJson(reader)
        19 -> streamChatToken = nullableStringAdapter.fromJson(reader)
        20 -> intercomHmac = nullableStringAdapter.fromJson(reader)
        21 -> tracking = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        22 -> jobPreferences = nullableNetworkJobPreferencesAdapter.fromJson(reader)
        23 -> motivationScore = nullableIntAdapter.fromJson(reader)
        24 -> countryCode = nullableStringAdapter.fromJson(reader)
        25 -> balance = nullableFloatAdapter.fromJson(reader)
        26 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          // 0xfbffffff has every bit but bit 26 set, so this clears only the status bit; for
          // example, -1 and 0xfbffffff gives 0xfbffffff.
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> subStatus = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext/selectName would
          // read the wrong token.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds exactly when status was read. The mask is then 0xfbffffff, so the cast to
    // String below cannot fail; otherwise it stays -1 and the reflective path runs.
    return if (mask0 == 0xfbffffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NetworkUser(
          email = email,
          firstName = firstName,
          lastName = lastName,
          gender = gender,
          phone = phone,
          picture = picture,
          pendingPicture = pendingPicture,
          id = id,
          jobCount = jobCount,
          turnover = turnover,
          seniority = seniority,
          evaluationCount = evaluationCount,
          evaluationAverage = evaluationAverage,
          available = available,
          addresses = addresses,
          privacy = privacy,
          settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
          administrative = administrative,
          flowSteps = flowSteps,
          streamChatToken = streamChatToken,
          intercomHmac = intercomHmac,
          tracking = tracking,
          jobPreferences = jobPreferences,
          motivationScore = motivationScore,
          countryCode = countryCode,
          balance = balance,
          status = status as String,
          subStatus = subStatus
      )
    }
    else {
      // Reflection with all parameters, use defaults for any not set
      val localConstructor: Constructor<NetworkUser> = this.constructorRef
          ?: NetworkUser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Float::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
          NetworkPrivacy::class.java, NetworkSettings::class.java, NetworkAdministrative::class.java,
          List::class.java, String::class.java, String::class.java, Map::class.java,
          NetworkJobPreferences::class.java, Int::class.javaObjectType, String::class.java,
          Float::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching avoids repeating getDeclaredConstructor, with its 30 parameter types, on every
        // decode that lacks status.
        this.constructorRef = it
      }
      // The int mask tells this constructor which arguments to replace with their declared
      // defaults. The trailing null fills the DefaultConstructorMarker slot, and settings is still
      // checked first.
      localConstructor.newInstance(
          email,
          firstName,
          lastName,
          gender,
          phone,
          picture,
          pendingPicture,
          id,
          jobCount,
          turnover,
          seniority,
          evaluationCount,
          evaluationAverage,
          available,
          addresses,
          privacy,
          settings ?: throw Util.missingProperty("settings", "settings", reader),
          administrative,
          flowSteps,
          streamChatToken,
          intercomHmac,
          tracking,
          jobPreferences,
          motivationScore,
          countryCode,
          balance,
          status,
          subStatus,
          mask0,
          /* DefaultConstructorMarker */
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether null pairs appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkUser?) {
    if (value_ == null) {
      // Null values must be handled by a nullSafe wrapper, because this adapter always writes an
      // object.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value_.picture)
    writer.name("pending_picture")
    nullableStringAdapter.toJson(writer, value_.pendingPicture)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("job_count")
    nullableIntAdapter.toJson(writer, value_.jobCount)
    writer.name("turnover")
    nullableFloatAdapter.toJson(writer, value_.turnover)
    writer.name("seniority")
    nullableIntAdapter.toJson(writer, value_.seniority)
    writer.name("evaluation_count")
    nullableIntAdapter.toJson(writer, value_.evaluationCount)
    writer.name("evaluation_average")
    nullableFloatAdapter.toJson(writer, value_.evaluationAverage)
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("addresses")
    nullableListOfNetworkAddressAdapter.toJson(writer, value_.addresses)
    writer.name("privacy")
    nullableNetworkPrivacyAdapter.toJson(writer, value_.privacy)
    writer.name("settings")
    networkSettingsAdapter.toJson(writer, value_.settings)
    writer.name("administrative")
    nullableNetworkAdministrativeAdapter.toJson(writer, value_.administrative)
    writer.name("flow_steps")
    nullableListOfNetworkFlowStepAdapter.toJson(writer, value_.flowSteps)
    writer.name("stream_chat_token")
    nullableStringAdapter.toJson(writer, value_.streamChatToken)
    writer.name("intercom_hmac")
    nullableStringAdapter.toJson(writer, value_.intercomHmac)
    writer.name("tracking")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.tracking)
    writer.name("job_preferences")
    nullableNetworkJobPreferencesAdapter.toJson(writer, value_.jobPreferences)
    writer.name("motivation_score")
    nullableIntAdapter.toJson(writer, value_.motivationScore)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("balance")
    nullableFloatAdapter.toJson(writer, value_.balance)
    writer.name("status")
    // status is declared non-null on NetworkUser, so it always gets a real string here, unlike the
    // nullable fields around it.
    stringAdapter.toJson(writer, value_.status)
    writer.name("sub_status")
    nullableStringAdapter.toJson(writer, value_.subStatus)
    writer.endObject()
  }
}
