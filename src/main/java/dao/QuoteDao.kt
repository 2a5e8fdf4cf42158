/*
 * Room generates the queries for the Quote table; every call is a suspend function, so callers run
 * it from a coroutine, as the tests do with runBlocking.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenmera.appdata.Quote

@Dao
interface QuoteDao {
    @Query("SELECT COUNT(*) FROM Quote")
    suspend fun count(): Int

    /**
     * Least shown first.
     */
    @Query("SELECT * FROM Quote ORDER BY weight")
    suspend fun getAll(): List<Quote>

    /**
     * REPLACE overwrites a row with the same id; a quote still at id 0 gets a fresh key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(quote: Quote)

    @Insert
    suspend fun insertAll(quotes: List<Quote>)

    @Update
    suspend fun update(quote: Quote)

    @Query("SELECT * FROM Quote WHERE collected = 1")
    suspend fun getCollected(): List<Quote>

    /**
     * The quotes already shown.
     */
    @Query("SELECT * FROM Quote WHERE weight = 10")
    suspend fun getMoodRecord(): List<Quote>
}
