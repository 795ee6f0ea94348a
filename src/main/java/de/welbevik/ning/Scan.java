/*
 * Holds one scan row as immutable values. The id that links networks to a scan comes from
 * ScanDao.insert, because a new Scan keeps the 0 it was built with.
 */
package de.welbevik.ning;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One run of the network scanner. A scanId of 0 lets the database pick the key on insert.
 */
@Entity
public class Scan {
  @PrimaryKey(autoGenerate = true)
  private final long scanId;

  /** Start time of the scan in milliseconds since the epoch. */
  private final long startedAt;

  public Scan(long scanId, long startedAt) {
    this.scanId = scanId;
    this.startedAt = startedAt;
  }

  public long getScanId() {
    return scanId;
  }

  public long getStartedAt() {
    return startedAt;
  }
}
