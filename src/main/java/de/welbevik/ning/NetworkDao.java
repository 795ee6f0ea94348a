/*
 * Writes networks and reads them by scan or by id. Each read is either answered once or returned
 * as LiveData that follows later changes.
 */
package de.welbevik.ning;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NetworkDao {
  /** @return the id of the new row */
  @Insert
  long insert(Network network);

  /**
   * Varargs, so it takes an array or any number of networks; no generated ids are returned.
   */
  @Insert
  void insertAll(Network... networks);

  /** The networks of one scan, re-emitted whenever the Network table changes. */
  @Query("Select * FROM network WHERE scanId = :scanId")
  LiveData<List<Network>> getAll(long scanId);

  @Query("Select * FROM network WHERE scanId = :scanId")
  List<Network> getAllNow(long scanId);

  /** @return the network, or null if there is none with that id */
  @Query("SELECT * FROM network WHERE networkId = :networkId")
  Network getByIdNow(long networkId);

  @Query("SELECT * FROM network WHERE networkId = :networkId")
  LiveData<Network> getById(long networkId);
}
