// A stand-in for ML Kit's RemoteModel, not the real SDK: a model known by its name.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    /** Whether the model ships with the library (then it is always there). */
    public boolean isBuiltIn() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && modelName.equals(((RemoteModel) o).modelName);
    }

    @Override
    public int hashCode() {
        return modelName.hashCode();
    }
}
