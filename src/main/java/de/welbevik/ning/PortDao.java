/*
 * Reads and writes port rows. upsert combines a lookup and then an insert or an update into one
 * call that keeps at most one row per device and port number.
 */
package de.welbevik.ning;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PortDao {
  /** @return the id of the new row */
  @Insert
  long insert(Port port);

  /**
   * Matches the row by portId; a port whose id is not in the table changes nothing.
   */
  @Update
  void update(Port port);

  /**
   * Stores the port under its device and port number: the existing row of that device and number
   * is overwritten, otherwise a new row is inserted. Runs in one transaction.
   *
   * @return the id of the updated or inserted row
   */
  @Transaction
  long upsert(Port port);

  /** @return the row of that device and port number, or null */
  @Query("SELECT * FROM Port WHERE deviceId = :deviceId AND port = :port")
  Port getPortFromNumber(long deviceId, int port);

  @Query("SELECT * FROM Port WHERE deviceId = :deviceId")
  LiveData<List<Port>> getAllForDevice(long deviceId);

  /** Body of {@link #upsert}, called by the implementation inside its transaction. */
  final class DefaultImpls {
    private DefaultImpls() {}

    public static long upsert(PortDao dao, Port port) {
      // Example: device 5 has port 80 as TCP under portId 12. upsert(new Port(0, 80, UDP, 5))
      // finds that row, rewrites it as UDP and returns 12. Port 443 would instead be inserted and
      // get a new id.
      Port existing = dao.getPortFromNumber(port.getDeviceId(), port.getPort());
      if (existing == null) {
        return dao.insert(port);
      }
      // The update matches rows by portId, so the new values go in under the existing row's id.
      dao.update(new Port(existing.getPortId(), port.getPort(), port.getProtocol(),
          port.getDeviceId()));
      return existing.getPortId();
    }
  }
}
