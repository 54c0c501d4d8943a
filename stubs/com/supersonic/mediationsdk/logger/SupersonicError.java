// Stand-in for the Supersonic ad mediation SDK's error type.
package com.supersonic.mediationsdk.logger;

/**
 * This is empty, unlike the Supersonic SDK's error, which carries an error code and message.
 */
public class SupersonicError {
}
