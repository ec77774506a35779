/*
 * Empty abstract type with no fields or methods; it adds no behaviour.
 */
package com.mirotor.balochtransport.ui.invoice;

public abstract class InvoiceBase {

}
