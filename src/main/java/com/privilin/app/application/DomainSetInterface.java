/*
 * Declares the single method through which the application supplies its main domain.
 */
package com.privilin.app.application;

interface DomainSetInterface {
    String getMainDomain();
}
