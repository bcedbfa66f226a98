package androidclient

import android.content.Context
import com.amplitude.android.Configuration

/** The app's Amplitude setup. The key is a placeholder: the project holds no real key. */
class ClientConfiguration(context: Context) : Configuration("YOUR_AMPLITUDE_API_KEY", context)
