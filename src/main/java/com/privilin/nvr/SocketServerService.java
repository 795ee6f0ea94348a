/*
 * Android service that listens on a fixed TCP port and turns one-line text commands into
 * broadcasts for zoom and pan control. onStartCommand starts a listener thread that accepts
 * connections and hands each one to its own CommunicationThread. That thread reads one line, maps
 * it to a broadcast action, replies with an echo and closes the connection. onDestroy closes the
 * shared serverSocket, which ends the accept loop.
 */
package com.privilin.nvr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SocketServerService extends Service {
    /**
     * All clients connect to this single port, and binding fails while another socket holds it.
     */
    private static final int PORT = 35467;
    private ServerSocket serverSocket;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // accept blocks, so the listener runs off the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If binding fails on the first start, serverSocket stays null and the accept
                    // loop below is skipped.
                    serverSocket = new ServerSocket(PORT);
                } catch (IOException e) {
                    e.printStackTrace();
                    restartService();
                }
                if (serverSocket != null) {
                    // onDestroy closes the socket, which ends a blocked accept and this loop.
                    while (!Thread.currentThread().isInterrupted() && !serverSocket.isClosed()) {
                        try {
                            if (!serverSocket.isClosed()) {
                                Socket clientSocket = serverSocket.accept();
                                // Each client gets its own thread, so a slow client does not hold
                                // up accept.
                                CommunicationThread commThread = new CommunicationThread(clientSocket);
                                new Thread(commThread).start();
                            }
                        } catch (IOException e) {
                            // An accept error, including the one raised when the socket closes, is
                            // printed; the loop then rechecks isClosed before trying again.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        thread.start();
        // START_STICKY asks the system to recreate the service if it kills it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (serverSocket != null) {
                if (!serverSocket.isClosed())
                    serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void restartService() {
    }

    String getTime() {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
        return timeFormatter.format(new Date());
    }

    /**
     * Serves one request per connection: one line in, at most one broadcast, one reply line out,
     * and then the socket and reader are closed.
     */
    class CommunicationThread implements Runnable {
        private Socket clientSocket;
        private BufferedReader input;
        private PrintWriter output;

        public CommunicationThread(Socket clientSocket) {
            this.clientSocket = clientSocket;
            try {
                this.input = new BufferedReader(new InputStreamReader(this.clientSocket.getInputStream()));
                // Autoflush makes println send the reply immediately.
                this.output = new PrintWriter(this.clientSocket.getOutputStream(), true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void run() {
            try {
                // readLine returns null if the client closes without sending a line; then nothing
                // is broadcast and the reply reads "Received: null".
                String read = input.readLine();
                if ( !TextUtils.isEmpty(read) ) {
                    // Map the short command to a broadcast action
                    String action = null;
                    if ( read.equals("zi") ) {
                        action = "com.privilin.nvr.BR_ZOOM_IN";
                    } else
                    if ( read.equals("zo") ) {
                        action = "com.privilin.nvr.BR_ZOOM_OUT";
                    } else
                    if ( read.equals("st") ) {
                        action = "com.privilin.nvr.BR_ZOOM_STOP";
                    } else
                    if ( read.equals("le") ) {
                        action = "com.privilin.nvr.BR_LEFT_MSG";
                    } else
                    if ( read.equals("ri") ) {
                        action = "com.privilin.nvr.BR_RIGHT_MSG";
                    }
                    // Any line other than zi, zo, st, le or ri leaves action null, so nothing is
                    // broadcast. Matching is exact and case-sensitive, so "ZI" is ignored.
                    if ( !TextUtils.isEmpty(action) ) {
                        Intent broadcast = new Intent(action);
                        // The intent carries no extras, so receivers act on the action string
                        // alone.
                        sendBroadcast(broadcast);
                    }
                }
                // The reply echoes the raw line, for example "Received: zi", whether or not it
                // matched a command.
                output.println("Received: " + read);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing the socket also closes its streams, so the writer needs no separate
                    // close.
                    if (clientSocket != null) {
                        if (!clientSocket.isClosed())
                            clientSocket.close();
                    }
                    if (input != null)
                        input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
