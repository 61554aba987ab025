/*
 * The sealed root of controller states, which InitializeControllerOperation matches exhaustively.
 */
package app.delegate

sealed class ControllerState
