/*
 * Keeps a counter and a highlight flag in the "rate" preferences DataStore and combines them with
 * the remote config flag "offer_rate" to decide whether a rating offer is enabled or highlighted.
 * Both update methods add one to the counter and only then set rateFlow to Unit.
 */
package app.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.subscriptions.SubscriptionRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Управляет сохранёнными предпочтениями
 */
class RateController(
    val context: Context,
    val remoteConfig: SubscriptionRepository
) {

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "rate"
    )

    val counterKey = longPreferencesKey("counter")
    val highlightKey = booleanPreferencesKey("highlight")

    val rateFlow = MutableStateFlow<Any>(0)
    val rateFlowCopy = rateFlow

    /**
     * A missing key reads as 0, so a counter that has never been written starts from zero.
     */
    val counterFlow = context.dataStore.data.map {
        it[counterKey] ?: 0L
    }

    val highlightFlow = context.dataStore.data.map {
        it[highlightKey] ?: false
    }

    suspend fun updateRate() {
        context.dataStore.edit {
            val newCounterValue = (it[counterKey] ?: 0L) + 1L
            it[counterKey] = newCounterValue
        }
        rateFlow.value = Unit
    }

    suspend fun updateCounter() {
        context.dataStore.edit {
            it[counterKey] = (it[counterKey] ?: 0L) + 1L
        }
        rateFlow.value = Unit
    }

    suspend fun shouldHighlight() =
        isOfferRateEnabled() && highlightFlow.first()

    /**
     * True only when the remote flag is on and the stored counter is above 3, for example after
     * the fourth increment. Because of &&, the DataStore is not read when the flag is off.
     */
    suspend fun isOfferRateEnabled() =
        FirebaseRemoteConfig.getInstance().getBoolean("offer_rate") && counterFlow.first() > 3L
}
