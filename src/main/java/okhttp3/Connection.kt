/*
 * Exposes a connection's route, socket and protocol, plus a handshake that may be null.
 */
package okhttp3

import java.net.Socket

interface Connection {
    fun route(): Route
    fun socket(): Socket
    fun handshake(): Handshake?
    fun protocol(): Protocol
}
