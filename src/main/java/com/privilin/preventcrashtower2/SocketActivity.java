/*
 * Runs a small TCP echo server on port 5001 when the start button is tapped. The server thread
 * accepts one client after another, reads one serialized object and writes back its string form
 * followed by " from server.". The input stream resolves only String, Boolean, Character and the
 * number wrapper classes. Any other class in the stream makes readObject throw
 * InvalidClassException, which ends the server. A tap while a server is already running makes that
 * new thread fail to bind the port and just print the error.
 */
package com.privilin.preventcrashtower2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket);

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new ServerThread().start(); // Should fire the whole process
            }

        });

    }

    class ServerThread extends Thread {

        public void run() {
            // try-with-resources closes the server socket when the loop exits through an
            // exception.
            try (ServerSocket server = new ServerSocket(5001)) { // Where to receive
                Log.d("ServerThread", "Server Started.");

                // Serves one client at a time, one object per connection. Any exception leaves the
                // loop and stops the server, which frees the port for the next tap.
                while (true) {
                    Socket client = server.accept();
                    // The constructor blocks until the client's stream header arrives;
                    // resolveClass is then asked for every class descriptor found in the stream.
                    ObjectInputStream input = new ObjectInputStream(client.getInputStream()) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            String name = desc.getName();
                            switch (name) {
                                case "java.lang.String":
                                case "java.lang.Boolean":
                                case "java.lang.Character":
                                case "java.lang.Number":
                                case "java.lang.Byte":
                                case "java.lang.Short":
                                case "java.lang.Integer":
                                case "java.lang.Long":
                                case "java.lang.Float":
                                case "java.lang.Double":
                                    // Number has to be allowed because reading a wrapper such as
                                    // Integer also resolves the descriptor of its superclass
                                    // Number.
                                    return super.resolveClass(desc);
                                default:
                                    throw new InvalidClassException(name, "Unsupported class");
                            }
                        }
                    };
                    Object incoming = input.readObject();
                    Log.d("ServerThread", "input: " + incoming);
                    // The reply stream is opened only after the object is read, so the client must
                    // send first and then read.
                    ObjectOutputStream output = new ObjectOutputStream(client.getOutputStream());
                    // For example, an incoming Integer 42 is sent back as the String "42 from
                    // server.", and a null object as "null from server.".
                    output.writeObject(incoming + " from server."); // Sending back
                    output.flush();
                    Log.d("ServerThread", "output sent.");
                    // Closing the socket ends this client's connection before the loop waits in
                    // accept for the next one.
                    client.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
