/*
 * Declares the three tables and the converters their columns go through, and gives one DAO per
 * table. The version here must equal the one AppDatabase_Impl passes to Room's open helper.
 */
package de.welbevik.ning;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The scanner's Room database: scans, the networks found in each scan, and device ports. Open it
 * with Room.databaseBuilder(context, AppDatabase.class, name).build(); Room then loads the
 * hand-written {@link AppDatabase_Impl} (room-compiler is not run on this package).
 */
@Database(entities = {Network.class, Port.class, Scan.class}, version = 1, exportSchema = false)
@TypeConverters(Converter.class)
public abstract class AppDatabase extends RoomDatabase {
  public abstract NetworkDao networkDao();

  public abstract PortDao portDao();

  public abstract ScanDao scanDao();
}
