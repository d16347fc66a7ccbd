package model;

// A named body to be sent as JSON.
public final class Payload {
    public final String name;
    public final Object body;

    public Payload(String name, Object body) {
        this.name = name;
        this.body = body;
    }
}
