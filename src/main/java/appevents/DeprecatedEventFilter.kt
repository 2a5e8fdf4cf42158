/*
 * Holds the event names and parameters that the fetched app settings mark as deprecated, and
 * removes events with those names from a batch. readDeprecatedEventsFromServer parses the settings
 * JSON into two collections: whole events flagged deprecated, and per-event lists of deprecated
 * parameters. filterDeprecatedEvents removes events by name only, and only after enabled has been
 * set to true.
 */
package appevents

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import org.json.JSONObject

internal object DeprecatedEventFilter {
    /**
     * Filtering is a no-op while this is false, even if names have been loaded.
     */
    var enabled: Boolean = false
    /**
     * Names of events to drop whole; filterDeprecatedEvents reads only this set.
     */
    private val deprecatedEventNames: HashSet<String> = HashSet()
    private val deprecatedEvents: MutableList<DeprecatedEvent> = ArrayList()

    /**
     * One event that is kept but has some deprecated parameters; the list is empty when the
     * settings give none.
     */
    class DeprecatedEvent(
        var eventName: String,
        var deprecatedParams: List<String>
    )

    @Synchronized
    fun readDeprecatedEventsFromServer() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appId: String = FacebookSdk.getApplicationId()
            val appSettings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(appId, false)
            if (appSettings == null) {
                return
            }
            // When this is null or empty, both collections keep whatever an earlier read left in
            // them.
            val eventsJson: String? = appSettings.restrictiveDataSetting
            if (eventsJson?.isNotEmpty() == true) {
                val map = JSONObject(eventsJson)
                // Both collections are cleared before parsing, so each non-empty read replaces the
                // earlier result rather than adding to it.
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                val keys: Iterator<String> = map.keys()

                while (keys.hasNext()) {
                    val key: String = keys.next()
                    // getJSONObject throws if a value is not an object, and the catch below then
                    // ends parsing with the collections only partly filled.
                    val eventSettings: JSONObject? = map.getJSONObject(key)

                    if (eventSettings == null) {
                        continue
                    }
                    // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, "a"
                    // goes into the name set and "b" becomes DeprecatedEvent("b", ["x"]).
                    if (eventSettings.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                    } else {
                        val deprecatedParamsJson: JSONArray? = eventSettings.optJSONArray("deprecated_param")
                        val deprecatedParams: MutableList<String> = ArrayList()

                        val deprecatedEvent = DeprecatedEvent(key, deprecatedParams)
                        if (deprecatedParamsJson != null) {
                            deprecatedEvent.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParamsJson)
                        }

                        deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
            // errors while reading the settings are ignored
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(this::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }

            // Removing through the iterator changes the caller's list in place without a
            // ConcurrentModificationException.
            val eventsIterator = events.iterator()
            while (eventsIterator.hasNext()) {
                val event = eventsIterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    eventsIterator.remove()
                }
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this::class.java)
        }
    }
}
