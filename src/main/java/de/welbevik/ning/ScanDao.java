/*
 * Stores scans and observes all of them or one of them. getAll has no ORDER BY, so SQLite decides
 * the order.
 */
package de.welbevik.ning;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ScanDao {
  /** @return the id of the new row */
  @Insert
  long insert(Scan scan);

  @Query("SELECT * FROM Scan")
  LiveData<List<Scan>> getAll();

  @Query("SELECT * FROM Scan WHERE scanId = :scanId")
  LiveData<Scan> getById(long scanId);
}
