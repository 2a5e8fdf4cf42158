/*
 * Exposes the shared database DAO that InitTextMoodCoroutine uses to seed quotes.
 */
package app.quotes.vm

import androidx.lifecycle.ViewModel
import com.zenmera.appdata.AppDatabase

/**
 * Initialize startup data.
 */
class AppStartViewModel : ViewModel() {

    val repository = AppDatabase.database.value.dao()

}
