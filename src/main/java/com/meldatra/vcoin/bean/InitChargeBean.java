/*
 * Holds one circuit string with a getter and setter; unlike most of the beans here, it is not
 * Serializable.
 */
package com.meldatra.vcoin.bean;

public class InitChargeBean {
    public String getCircuit() {
        return circuit;
    }

    public void setCircuit(String circuit) {
        this.circuit = circuit;
    }

    private String circuit;

}
