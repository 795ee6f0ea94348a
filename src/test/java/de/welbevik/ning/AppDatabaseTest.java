package de.welbevik.ning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import de.welbevik.ning.scanner.MacAddress;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
  private AppDatabase db;

  @Before
  public void open() {
    // Queries run on the calling thread, so LiveData only needs the main looper to be idled.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
        .allowMainThreadQueries()
        .setQueryExecutor(Runnable::run)
        .build();
  }

  @After
  public void close() {
    db.close();
  }

  private static Inet4Address ip(String text) throws Exception {
    return (Inet4Address) InetAddress.getByName(text);
  }

  /** Observes until the main looper is idle and returns the last value. */
  private static <T> T valueOf(LiveData<T> data) {
    Observer<T> observer = value -> { };
    data.observeForever(observer);
    shadowOf(Looper.getMainLooper()).idle();
    data.removeObserver(observer);
    return data.getValue();
  }

  @Test
  public void scanWithNetworksReadsBackByScanId() throws Exception {
    long scanId = db.scanDao().insert(new Scan(0, 1000L));
    long otherScan = db.scanDao().insert(new Scan(0, 2000L));
    db.networkDao().insertAll(
        new Network(0, ip("192.168.1.0"), (short) 24, scanId, "wlan0", new MacAddress("AA-BB-CC-00-11-22"), "home"),
        new Network(0, ip("10.0.0.0"), (short) 8, scanId, "eth0", null, null),
        new Network(0, ip("172.16.0.0"), (short) 12, otherScan, "eth1", null, null));

    List<Network> networks = db.networkDao().getAllNow(scanId);

    assertEquals(2, networks.size());
    assertEquals(ip("192.168.1.0"), networks.get(0).getBaseIp());
    assertEquals(24, networks.get(0).getMask());
    assertEquals("aa:bb:cc:00:11:22", networks.get(0).getBssid().toString());
    assertEquals("home", networks.get(0).getSsid());
    assertEquals(ip("10.0.0.0"), networks.get(1).getBaseIp());
    assertEquals(null, networks.get(1).getBssid());
  }

  @Test
  public void networksOfAScanReachTheLiveDataWhenInsertedLater() throws Exception {
    long scanId = db.scanDao().insert(new Scan(0, 1000L));
    LiveData<List<Network>> live = db.networkDao().getAll(scanId);
    live.observeForever(value -> { });
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(live.getValue().isEmpty());

    db.networkDao().insertAll(
        new Network(0, ip("192.168.1.0"), (short) 24, scanId, "wlan0", null, "home"),
        new Network(0, ip("10.0.0.0"), (short) 8, scanId, "eth0", null, null));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, live.getValue().size());
    assertEquals("wlan0", live.getValue().get(0).getInterfaceName());
    assertEquals(scanId, valueOf(db.scanDao().getById(scanId)).getScanId());
  }

  @Test
  public void networkReadsBackById() throws Exception {
    long scanId = db.scanDao().insert(new Scan(0, 1000L));
    long id = db.networkDao().insert(
        new Network(0, ip("192.168.178.0"), (short) 24, scanId, "wlan0", new MacAddress("00:1a:2b:3c:4d:5e"), "lab"));

    Network network = db.networkDao().getByIdNow(id);

    assertNotNull(network);
    assertEquals(id, network.getNetworkId());
    assertEquals(ip("192.168.178.0"), network.getBaseIp());
    assertEquals(new MacAddress("00:1a:2b:3c:4d:5e"), network.getBssid());
    assertEquals("lab", valueOf(db.networkDao().getById(id)).getSsid());
  }

  @Test
  public void upsertOfTheSameDevicePortKeepsOneRowWithTheLastProtocol() {
    long first = db.portDao().upsert(new Port(0, 53, Protocol.TCP, 7L));
    long second = db.portDao().upsert(new Port(0, 53, Protocol.UDP, 7L));

    List<Port> ports = valueOf(db.portDao().getAllForDevice(7L));

    assertEquals(first, second);
    assertEquals(1, ports.size());
    assertEquals(first, ports.get(0).getPortId());
    assertEquals(Protocol.UDP, ports.get(0).getProtocol());
  }
}
