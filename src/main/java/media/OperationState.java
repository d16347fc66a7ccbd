package media;

// State of a work operation; work.Operation.IN_PROGRESS, SuccessState and FailureState are ones.
public class OperationState {
}
