/*
 * Renaming a constant breaks reading rows stored under its old name.
 */
package de.welbevik.ning;

/**
 * Transport protocol of a {@link Port}. Stored by its name through {@link Converter}.
 */
public enum Protocol {
  TCP,
  UDP
}
