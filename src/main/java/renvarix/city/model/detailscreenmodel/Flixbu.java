package renvarix.city.model.detailscreenmodel;

/** One of the operator's services, with the same fields as Bahn's; OperatorServiceModel names a type per operator. */
public class Flixbu extends Bahn {
}
