// Stand-in for the lottery server: an error reply {errorCode, message} raised by a command.
package server;

final class ServerError extends Exception {
    final String errorCode;

    ServerError(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
