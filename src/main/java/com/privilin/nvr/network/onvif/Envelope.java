package com.privilin.nvr.network.onvif;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/** An Envelope structure contains the following componets:
 * - An optional Header, which can contain additional header entries.
 * - A mandatory Body, which can contain Body entries to implement operations.
 * - An optional Fault, which indicates possible faults.*/
@Namespace(reference = "http://www.w3.org/2003/05/soap-envelope")
@Root(strict = false)
public class Envelope {
}
