package app.quotes.vm

import androidx.lifecycle.ViewModel
import app.quotes.db.AppDatabase
import com.zenmera.AppContext

/**
 * Initialize startup data.
 */
class AppStartViewModel : ViewModel() {

    /**
     * Shares this DAO with InitTextMoodCoroutine, which seeds it at startup.
     */
    val repository = AppDatabase.getInstance(AppContext.appContext).quoteDao()

}
