/*
 * Unchecked exception that carries no message or cause of its own.
 */
package com.fast.userstory.main.data;

public final class LoadConfigException extends RuntimeException {}
